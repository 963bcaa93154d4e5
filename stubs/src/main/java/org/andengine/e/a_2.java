// Stand-in for the engine (no renderer, no GL): IGameInterface, the creation callbacks of the activity.
package org.andengine.e;

public interface a_2 {
    org.andengine.b.c.c a();

    org.andengine.b.a_2 a(org.andengine.b.c.c options);

    void a(a_3 callback);

    void a(b callback);

    void a(org.andengine.c.d.e scene, c callback);

    void b();

    void c();

    interface a_3 {
        void a();
    }

    interface b {
        void a(org.andengine.c.d.e scene);
    }

    interface c {
        void a();
    }
}
