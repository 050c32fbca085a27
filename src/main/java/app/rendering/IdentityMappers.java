package app.rendering;

// Mappers padrão que não alteram os índices
public final class IdentityMappers {

    /**
     * Shared mapper for places where indices must pass through unchanged.
     */
    public static final IdentityIntMapper identity = new IdentityIntMapper();
}
