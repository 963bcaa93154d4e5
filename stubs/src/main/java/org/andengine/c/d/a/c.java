// Stand-in for the engine (no renderer, no GL): scene background.
package org.andengine.c.d.a;

import java.util.List;

public interface c extends org.andengine.b.b.d {
    void setColor(float pRed, float pGreen, float pBlue);

    void collectDrawList(List<String> out);
}
