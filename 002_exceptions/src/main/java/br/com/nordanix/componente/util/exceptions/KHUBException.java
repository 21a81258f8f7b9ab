/*
 * Checked exception for the component; each constructor passes its message and cause straight to
 * Exception, so callers must catch or declare it.
 */
package br.com.nordanix.componente.util.exceptions;

/**
 * Exceção generica do componente.
 */
public class KHUBException extends Exception
{
    private static final long serialVersionUID = 1L;

    public KHUBException()
    {
        super();
    }
    
    public KHUBException(String mensagem)
    {
        super(mensagem);
    }

    /**
     * Keeps the wrapped Throwable as the cause, reachable through getCause.
     */
    public KHUBException(String mensagem, Throwable t)
    {
        super(mensagem, t);
    }

    public KHUBException(Throwable t)
    {
        super(t);
    }
}
