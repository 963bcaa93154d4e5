/*
 * Drives lists of entities through a four-phase cycle of paired actions, staggered by index and
 * alternating direction between neighbours. animateWave chains phases from createPhaseAction and
 * hangs onFinish on the last entity. applyPose sets the values a phase starts from, so a wave can
 * begin mid-cycle without a jump.
 */
package com.mirevex.abracadabra.transition;

import com.mirevex.abracadabra.entity.RunnableOnEnd;

import java.util.List;

import org.andengine.c.a.i;
import org.andengine.c.a.n;
import org.andengine.c.a.q;
import org.andengine.c.a.r;
import org.andengine.c.a.v;
import org.andengine.c.b_2;

public class PhaseAnimations {

	public static void animateWave(List<? extends b_2> entities, int startingPhase, int phases, Runnable onFinish) {
		assert phases > 0;
		i lastAction = null;
		for (int i = 0; i < entities.size(); i++) {
			// Each phase takes 0.25 s, so 5 entities with 3 phases finish at 0.4 + 0.75 = 1.15 s;
			// even indices get direction -1, odd ones 1.
			float delay = 0.1f * i;
			int direction = (i % 2) > 0 ? 1 : -1;
			i[] subActions = new i[phases];
			for (int j = 0; j < phases; j++) {
				subActions[j] = createPhaseAction((startingPhase + j) % 4, direction);
			}
			i action = new r(new org.andengine.c.a.b(delay), new r(subActions));
			// onFinish rides on the last entity's action, which has the longest delay, so it fires
			// once every entity has finished. With an empty list onFinish never runs.
			lastAction = action;
			b_2 entity = entities.get(i);
			entity.a(action);
		}
		if (lastAction != null) {
			lastAction.a(new RunnableOnEnd(onFinish));
		}
	}

	private static i createPhaseAction(int phase, int direction) {
		final i phaseAction;
		// Each phase's q and v start where the previous one ends (q 1 to 0, 0 to -1, -1 to 0, 0 to
		// 1; v 0, 15d, 0, -15d), so phase 3 returns to phase 0's start.
		switch (phase) {
			case 0:
				phaseAction = new n(new q(0.25f, 1f, 0f, 1f, 1f,
						org.andengine.f.g.a.c.a()), new v(0.25f, 0f, direction * 15));
				break;
			case 1:
				phaseAction = new n(new q(0.25f, 0f, -1f, 1f, 1f,
						org.andengine.f.g.a.e.a()), new v(0.25f, 15 * direction, 0f));
				break;
			case 2:
				phaseAction = new n(new q(0.25f, -1f, 0f, 1f, 1f,
						org.andengine.f.g.a.c.a()), new v(0.25f, 0f, -15 * direction));
				break;
			case 3:
				phaseAction = new n(new q(0.25f, 0f, 1f, 1f, 1f,
						org.andengine.f.g.a.e.a()), new v(0.25f, -15 * direction, 0f));
				break;
			default:
				throw new IllegalArgumentException("Invalid phase: " + phase);
		}
		return phaseAction;
	}

	public static void applyPose(List<? extends b_2> entities, int phase) {
		for (int i = 0; i < entities.size(); i++) {
			int direction = (i % 2) > 0 ? 1 : -1;
			b_2 entity = entities.get(i);
			switch (phase) {
				case 0:
					entity.h(1f, 1f);
					entity.j(0f, 0f);
					break;
				case 1:
					entity.h(0f, 1f);
					entity.j(0f, direction * 15);
					break;
				case 2:
					entity.h(-1f, 1f);
					entity.j(0f, 0f);
					break;
				case 3:
					entity.h(0f, 1f);
					entity.j(0f, direction * -15);
					break;
				default:
					throw new IllegalArgumentException("Invalid phase: " + phase);
			}
		}
	}

}
