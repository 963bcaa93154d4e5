// Stand-in for the engine (no renderer, no GL): background modifier.
package org.andengine.c.d.a.a;

public interface b extends org.andengine.f.g.g {
}
