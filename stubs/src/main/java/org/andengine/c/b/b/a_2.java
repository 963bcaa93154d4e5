// Stand-in for the engine (no renderer, no GL): random velocity initializer.
package org.andengine.c.b.b;

public class a_2 implements c {
    private final float minX, maxX, minY, maxY;

    public a_2(float pMinX, float pMaxX, float pMinY, float pMaxY) {
        minX = pMinX;
        maxX = pMaxX;
        minY = pMinY;
        maxY = pMaxY;
    }

    @Override public void a(org.andengine.c.b.e pParticle) {
        pParticle.velocityX = org.andengine.f.f.b.b(minX, maxX);
        pParticle.velocityY = org.andengine.f.f.b.b(minY, maxY);
    }
}
