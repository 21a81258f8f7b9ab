package br.com.nordanix.componente.util.criptografador.exception;

/**
 * Representa as excessoes geradas no componente criptografador. Signifca que
 * foi uma exception conhecida, que fez parte do projeto, e foi tratada
 * apropriadamente, mas que interfere no processamento da Use-Case, ocasionando
 * iteração no fluxo.
 */
public class CriptografadorException extends Exception {

    /** Constante serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new criptografador exception.
     */
    public CriptografadorException() {
        // This is a checked exception, so every caller of the component must catch or declare it.
        super();
    }

    /**
     * Instantiates a new criptografador exception.
     *
     * @param message
     *            a mensagem
     */
    public CriptografadorException(final String message) {
        super(message);
    }

    /**
     * Instantiates a new criptografador exception.
     *
     * @param message
     *            a mensagem
     * @param cause
     *            da causada exceção
     */
    public CriptografadorException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * Instantiates a new criptografador exception.
     *
     * @param cause
     *            causa da exceção
     */
    public CriptografadorException(final Throwable cause) {
        // Throwable fills the message from cause.toString() here, or leaves it null when cause is
        // null.
        super(cause);
    }
}
