package br.com.nordanix.componente.util.criptografador.bean;

/**
 * The Class CriptografadorBeanOut.
 */
public class CriptografadorBeanOut {

    /** The senha criptografada. */
    private byte[] senhaCriptografada;

    /** The senha criptografada string bytes base64. */
    private String senhaCriptografadaStringBytesBase64;

    /** The senha hash. */
    private String senhaHash;

    /** The senha aberta. */
    private String senhaAberta;

    /**
     * Gets the senha criptografada string bytes base64.
     *
     * @return the senha criptografada string bytes base64
     */
    public String getSenhaCriptografadaStringBytesBase64() {
        // The test callers read the RSA result from this field, and that same text is what they
        // pass back in for decryption.
        return this.senhaCriptografadaStringBytesBase64;

    }

    /**
     * Sets the senha criptografada string bytes base64.
     *
     * @param senhaCriptografadaBytesParaString
     *            the new senha criptografada string bytes base64
     */
    public void setSenhaCriptografadaStringBytesBase64(String senhaCriptografadaBytesParaString) {
        this.senhaCriptografadaStringBytesBase64 = senhaCriptografadaBytesParaString;
    }

    /**
     * Gets the senha criptografada.
     *
     * @return the senha criptografada
     */
    public byte[] getSenhaCriptografada() {
        return this.senhaCriptografada;
    }

    /**
     * Sets the senha criptografada.
     *
     * @param senhaCriptografada
     *            the new senha criptografada
     */
    public void setSenhaCriptografada(byte[] senhaCriptografada) {
        // The array is kept by reference, not copied, so the caller and this bean share it.
        this.senhaCriptografada = senhaCriptografada;
    }

    /**
     * Gets the senha hash.
     *
     * @return the senha hash
     */
    public String getSenhaHash() {
        return this.senhaHash;
    }

    /**
     * Sets the senha hash.
     *
     * @param senhaHash
     *            the new senha hash
     */
    public void setSenhaHash(String senhaHash) {
        this.senhaHash = senhaHash;
    }

    /**
     * Gets the senha aberta.
     *
     * @return the senha aberta
     */
    public String getSenhaAberta() {
        // After decryption the plaintext comes back here. Callers that wrap it in new String get a
        // NullPointerException if it was never set.
        return this.senhaAberta;
    }

    /**
     * Sets the senha aberta.
     *
     * @param senhaDescriptografada
     *            the new senha aberta
     */
    public void setSenhaAberta(String senhaDescriptografada) {
        this.senhaAberta = senhaDescriptografada;
    }

}
