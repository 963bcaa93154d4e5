package com.mirevex.abracadabra.ui;

import com.mirevex.abracadabra.GameResources;
import com.mirevex.abracadabra.entity.ActionCounter;
import com.mirevex.abracadabra.entity.CountedTrigger;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a.i;
import org.andengine.c.a.n;
import org.andengine.c.a.p;
import org.andengine.c.a.q;
import org.andengine.c.a.r;
import org.andengine.c.b_2;

/**
 * Row of <code>RowButton</code>s
 * <p/>
 * This class contains some common logic of combination of slanted buttons
 */
public class ButtonRow extends org.andengine.c.a_2 {
    /**
     * Defines behavior of the row.
     * <p/>
     * <p>Normal is an usual state, buttons look pressed only while the row is highlighted. Always pressed rows look
     * pressed all the time. Inactive rows never look pressed and their dots are hidden.</p>
     */
    public enum ButtonState {
        /**
         * Normal row is the row that changes its appearance when highlighted.
         */
        NORMAL,

        /**
         * Always pressed row shows pressed buttons all the time.
         */
        ALWAYS_PRESSED,

        /**
         * Inactive row never shows pressed buttons and hides its dots.
         */
        INACTIVE
    }

    private final List<RowButton> buttons;
    private final List<org.andengine.c.f.c> dots;

    private ButtonState state = ButtonState.NORMAL;
    private boolean highlighted;
    private boolean buttonsActive = true;

    /**
     * Shared by every button's final slide in animateIn. It works on the child numbered 100, the
     * same number given to each button's dot in the constructor.
     */
    private final static i.a_2 dotRemover = new i.a_2() {
        @Override
        public void a(org.andengine.f.g.g<b_2> modifier, b_2 entity) {
            entity.f(100).D();
        }

        @Override
        public void b(org.andengine.f.g.g<b_2> modifier, b_2 entity) {
        }
    };

    public ButtonRow(org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            RowButton.Color... buttonColors) {
        // At least one colour is needed, because the glow is attached only to button 0 and
        // setButtonsActive looks it up there.
        assert buttonColors.length > 0;

        buttons = new ArrayList<RowButton>(buttonColors.length);
        dots = new ArrayList<org.andengine.c.f.c>(buttonColors.length);

        e(134f, 196f);

        // Button i sits at y = 98 - 10i with slant 4i. With three colours that gives y 98, 88, 78
        // and slants 0, 4, 8.
        for (int i = 0; i < buttonColors.length; i++) {
            final RowButton button = new RowButton(0, 67f, getButtonY(i), buttonColors[i],
                    vertexBufferObjectManager);

            button.g(1f, 1f);
            button.i(getSlantOffset(i));
            button.e(-i);
            c(button);

            buttons.add(button);

            if (i == 0) {
                final org.andengine.c.f.b_2 glow = new org.andengine.c.f.b_2(button.r() / 2f, button.s() / 2f,
                        textureRegion, vertexBufferObjectManager);

                // tag 110 marks the glow
                glow.d(110);
                button.c(glow);
                button.setSelected(true);
            }

            final org.andengine.c.f.c dot = new org.andengine.c.f.c(button.r() / 2f - 51f,
                    button.s() / 2f - 121f,
                    GameResources.getInstance().gameTextures.getTiledRegion("yellowDot"),
                    vertexBufferObjectManager);

            // 100 is the number setDotsVisible and dotRemover later look up on each button.
            dot.d(100);

            button.c(dot);
            dots.add(dot);
        }

        F();
    }

    public int getButtonCount() {
        return buttons.size();
    }

    public List<RowButton> getButtons() {
        return buttons;
    }

    /**
     * The state overrides the argument: an ALWAYS_PRESSED row always highlights and an INACTIVE
     * row never does.
     */
    public void setHighlighted(boolean highlighted) {
        switch (state) {
            case NORMAL:
                animateHighlight(highlighted);
                break;

            case ALWAYS_PRESSED:
                animateHighlight(true);
                break;

            case INACTIVE:
                animateHighlight(false);
                break;
        }
    }

    /**
     * Like setHighlighted, only a NORMAL row follows the argument.
     */
    public void setActive(boolean active) {
        switch (state) {
            case NORMAL:
                setButtonsActive(active);
                break;

            case ALWAYS_PRESSED:
                setButtonsActive(true);
                break;

            case INACTIVE:
                setButtonsActive(false);
                break;
        }
    }

    public ButtonState getState() {
        return state;
    }

    /**
     * Stores the state first so later setHighlighted and setActive calls use it. Highlight and
     * dots are then forced to the state's defaults, so a NORMAL row drops any current highlight.
     */
    public void setState(ButtonState state) {
        this.state = state;

        switch (state) {
            case NORMAL:
                setButtonsActive(true);
                animateHighlight(false);
                break;

            case ALWAYS_PRESSED:
                setButtonsActive(true);
                animateHighlight(true);
                break;

            case INACTIVE:
                setButtonsActive(false);
                animateHighlight(false);
                break;
        }

        setDotsVisible(state != ButtonState.INACTIVE);
    }

    private void animateHighlight(boolean highlighted) {
        // Skips restarting animations when nothing changes. Highlighted starts false, so a first
        // call with false does nothing.
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted;

            final org.andengine.f.g.a.a_2 easeFunction = org.andengine.f.g.a.a_2.a();

            // animate slant and scale of every button
            for (int i = 0; i < buttons.size(); i++) {
                final RowButton button = buttons.get(i);
                final float scale = highlighted ? 1.1f : 1f;
                // The highlighted slant is 1.75 times the resting one, so button 2 moves from 8 to
                // 14.
                final float slant = highlighted ? getScaledOffset(i) : getSlantOffset(i);

                button.H();
                button.a(new n(
                        new p(0.2f, button.v(), slant, easeFunction),
                        new q(0.2f, button.w(), scale, easeFunction)));

                // switch dot frame
                dots.get(i).a(highlighted ? 1 : 0);
            }
        }
    }

    private void setButtonsActive(boolean active) {
        // buttonsActive starts true to match the freshly created buttons, so an early call with true
        // is skipped.
        if (buttonsActive != active) {
            buttonsActive = active;

            for (int i = 0; i < buttons.size(); i++) {
                final RowButton button = buttons.get(i);

                button.setSelected(i == 0 && active);
                button.setActive(active);

                // Only button 0 carries the glow, tagged 110, so the lookup is made only there.
                if (i == 0) {
                    button.f(110).a(active ? org.andengine.f.a.b.a_2.a : RowButton.INACTIVE_COLOR);
                }
            }
        }
    }

    private void setDotsVisible(boolean visible) {
        for (RowButton button : buttons) {
            button.f(100).c(visible);
        }
    }

    private float getSlantOffset(int i) {
        return i * 4f;
    }

    private float getScaledOffset(int i) {
        return getSlantOffset(i) * 1.75f;
    }

    private float getButtonY(int index) {
        return 98f - index * 10f;
    }

    public void animateIn(Runnable onFinish) {
        final CountedTrigger trigger = new CountedTrigger(this);

        for (int i = 0; i < buttons.size(); i++) {
            final RowButton button = buttons.get(i);
            // Overshoot: button 0 slides 5 past its highlighted slant and the others 10, then each
            // returns.
            final float overshoot = i == 0 ? 5f : 10f;
            final float pos = getScaledOffset(i) + overshoot;

            // Sounds are taken from the end of the array backwards, so the array needs at least as
            // many entries as there are buttons.
            final org.andengine.a.c.a_2 sound =
                    GameResources.getInstance().menuNoteSounds[GameResources.getInstance()
                            .menuNoteSounds.length - i - 1];

            // The delay of 0.2 * (n - 1 - i) starts the last button first. With three buttons the
            // delays are 0.4, 0.2 and 0.
            button.a(new r(
                    trigger.acquire(),
                    new org.andengine.c.a.b(0.2f * (buttons.size() - i - 1)),
                    new p(0.15f, getScaledOffset(i), pos, new ActionCounter(sound)),
                    new p(0.05f, pos, getScaledOffset(i), dotRemover)));
        }

        // Set only after every button has acquired its share of the trigger.
        trigger.setOnFinish(onFinish);
    }
}
