package app.ads;

/**
 * Shared listener that ignores the initialization status it receives.
 */
public final class NoOpAdListener implements d.g.b.c.a.v.c_2 {
    public static final NoOpAdListener instance = new NoOpAdListener();

    @Override
    public final void a(d.g.b.c.a.v.b_2 initializationStatus) {
    }
}
