/*
 * Keeps a stack of full scenes, each paired with the Transition that brought it in, plus a stack
 * of layers shown over the current scene. Every change is deferred. Push, pop and replace enqueue
 * work on a RunnableQueue that the constructor hands to the base class, and a finished transition
 * enqueues further end and start steps. The transitioning flag is raised while a layer change is
 * pending or a transition is playing, and listener hears of each scene start and end.
 */
package com.mirevex.abracadabra.scene;

import android.util.Pair;

import com.mirevex.abracadabra.entity.RunnableQueue;

import java.util.Stack;

import org.andengine.c.d.e;

/**
 * A simple stack based scene manager.
 */
public class SceneManager extends e {
	/**
	 * The bottom entry's Transition is null; popScene's size check means it is never reversed.
	 */
	private final Stack<Pair<TransitionScene, Transition>> transitionStack = new Stack<Pair<TransitionScene, Transition>>();
	private final Stack<TransitionScene> layerStack = new Stack<TransitionScene>();
	private TransitionListener listener;
	private boolean transitioning;
	private RunnableQueue queue = new RunnableQueue();

	public SceneManager() {
		a(queue);
	}

	/**
	 * Throws EmptyStackException before the first pushScene, as replaceScene also does.
	 */
	public TransitionScene currentScene() {
		return transitionStack.peek().first;
	}

	public TransitionScene topScene() {
		if (layerStack.size() > 0) {
			return layerStack.peek();
		} else {
			return transitionStack.peek().first;
		}
	}

	public boolean isTransitioning() {
		return transitioning;
	}

	/**
	 * The first push has no scene to leave, so the scene is set up at once and the transition
	 * argument is ignored. Later pushes read currentScene() before pushing, so the queued
	 * transition runs from the old top to the new one.
	 */
	public void pushScene(TransitionScene scene, Transition transition) {
		if (transitionStack.size() == 0) {
			transitionStack.push(new Pair<TransitionScene, Transition>(scene, null));
			c(scene);
			startScene(scene);
		} else {
			queueTransition(currentScene(), scene, transition);
			transitionStack.push(new Pair<TransitionScene, Transition>(scene, transition));
		}
	}

	public boolean popScene() {
		if (transitionStack.size() < 2) {
			return false;
		}
		Pair<TransitionScene, Transition> popped = transitionStack.pop();
		// With scenes A, B and C, popping C plays C's entering transition reversed, from C back to
		// B.
		queueTransition(popped.first, currentScene(), popped.second.reverse());
		return true;
	}

	public void replaceScene(TransitionScene scene, Transition transition) {
		Pair<TransitionScene, Transition> popped = transitionStack.peek();
		queueTransition(popped.first, scene, transition);
		transitionStack.pop();
		// Keeps the replaced entry's transition, so a later pop reverses the transition that first
		// entered this slot, not the one passed here.
		transitionStack.push(new Pair<TransitionScene, Transition>(scene, popped.second));
	}

	public void pushLayer(final TransitionScene scene) {
		transitioning = true;
		queue.enqueue(new Runnable() {
			@Override
			public void run() {
				TransitionScene top = topScene();
				top.onDetached(SceneManager.this);
				top.c(scene);
				layerStack.push(scene);
				scene.onAttached(SceneManager.this);
				transitioning = false;
			}
		});
	}

	/**
	 * handled reflects the layer stack at call time; the pop itself happens later on the queue.
	 */
	public boolean goBackLayer() {
		boolean handled = true;

		if (layerStack.size() == 0) {
			handled = false;
		} else {
			transitioning = true;
			queue.enqueue(new Runnable() {
				@Override
				public void run() {
					// An earlier step queued in the same frame may have removed the last layer.
					if (layerStack.isEmpty()) {
						return;
					}
					TransitionScene top = topScene();
					top.onDetached(SceneManager.this);
					top.D();
					layerStack.pop();
					topScene().onAttached(SceneManager.this);
					transitioning = false;
				}
			});
		}

		return handled;
	}

	public boolean goBack() {
		// Layers are unwound before scenes, and popScene is not tried when a layer is found.
		return goBackLayer() || popScene();
	}

	public void setListener(TransitionListener listener) {
		this.listener = listener;
	}

	private void queueTransition(final TransitionScene from, final TransitionScene to, final Transition transition) {
		queue.enqueue(new Runnable() {
			@Override
			public void run() {
				playTransition(transition, from, to);
			}
		});
	}

	private void playTransition(Transition transition, final TransitionScene from, final TransitionScene to) {
		transitioning = true;
		from.onDetached(this);
		c(to);
		transition.play(this, from, to, new Runnable() {
			@Override
			public void run() {
				// The flag clears here, before the enqueued end and start steps have run.
				endScene(from);
				startScene(to);
				transitioning = false;
			}
		});
	}

	private void startScene(final TransitionScene scene) {
		queue.enqueue(new Runnable() {
			@Override
			public void run() {
				scene.onAttached(SceneManager.this);
				if (listener != null) {
					listener.onTransitionStart(scene);
				}
			}
		});
	}

	private void endScene(final TransitionScene scene) {
		queue.enqueue(new Runnable() {
			@Override
			public void run() {
				d(scene);
				if (listener != null) {
					listener.onTransitionEnd(scene);
				}
			}
		});
	}
}
