package br.com.nordanix.componente.util.criptografador.bean;

/**
 * The Class CriptografadorBeanIn.
 */
public class CriptografadorBeanIn {

    /** The senha criptografada. */
    private byte[] senhaCriptografada;

    /** The senha hash. */
    private String senhaHash;

    /** The chave gera hash. */
    private String chaveGeraHash;

    /** The senha criptografada string bytes base64. */
    private String senhaCriptografadaStringBytesBase64;

    /** The senha aberta. */
    private String senhaAberta;

    /**
     * Gets the chave gera hash.
     *
     * @return the chave gera hash
     */
    public String getChaveGeraHash() {
        // Every field of this input holder starts null, and nothing here validates or defaults it,
        // so a getter returns null until its setter runs.
        return this.chaveGeraHash;
    }

    /**
     * Gets the senha criptografada string bytes base64.
     *
     * @return the senha criptografada string bytes base64
     */
    public String getSenhaCriptografadaStringBytesBase64() {
        // The test callers set only this field to decrypt with RSA, and only senhaAberta to
        // encrypt or hash. The other fields stay null in those calls.
        return this.senhaCriptografadaStringBytesBase64;
    }

    /**
     * Sets the senha criptografada string bytes base64.
     *
     * @param senhaCriptografadaStringBytesBase64
     *            the new senha criptografada string bytes base64
     */
    public void setSenhaCriptografadaStringBytesBase64(String senhaCriptografadaStringBytesBase64) {
        this.senhaCriptografadaStringBytesBase64 = senhaCriptografadaStringBytesBase64;
    }

    /**
     * Sets the chave gera hash.
     *
     * @param chaveGeraHash
     *            the new chave gera hash
     */
    public void setChaveGeraHash(String chaveGeraHash) {
        this.chaveGeraHash = chaveGeraHash;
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
        // The array is stored as passed, not copied, so later changes the caller makes to it show
        // through this bean.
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
        return this.senhaAberta;
    }

    /**
     * Sets the senha aberta.
     *
     * @param senhaAberta
     *            the new senha aberta
     */
    public void setSenhaAberta(String senhaAberta) {
        this.senhaAberta = senhaAberta;
    }
}
