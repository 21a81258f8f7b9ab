/*
 * Runs a manual RSA decryption check: main holds a plain value and a Base64 ciphertext, decrypts
 * the ciphertext through executarDescriptoRSA and prints whether the result equals the plain
 * value. Each helper gets a Criptografador for one CriptografadorTipo from CriptografadorFactory,
 * sets one input field on a fresh CriptografadorBeanIn, and returns one field of the
 * CriptografadorBeanOut it gets back. The encrypt, SHA512 and MD5 helpers are never called from
 * main.
 */
package br.com.nordanix.componente.util.criptografador.teste;

import br.com.nordanix.componente.util.criptografador.Criptografador;
import br.com.nordanix.componente.util.criptografador.CriptografadorFactory;
import br.com.nordanix.componente.util.criptografador.bean.CriptografadorBeanIn;
import br.com.nordanix.componente.util.criptografador.bean.CriptografadorBeanOut;
import br.com.nordanix.componente.util.criptografador.exception.CriptografadorException;
import br.com.nordanix.componente.util.criptografador.tipo.CriptografadorTipo;

import java.io.UnsupportedEncodingException;

/**
 * @title <b>TESTAR DECRYPTO</b><br>
 */
public class TestarDescripto {

    /**
     * Main.
     *
     * @param args
     *            argumentos
     * @throws Exception
     *             na ocorrencia de excessões
     */
    public static void main(String[] args) throws Exception {
        // The expected plain value; the final check prints true only when decrypting the constant
        // below yields exactly this string.
        String valorAberto = "senha-exemplo";

        System.out.println("Senha aberta - > " + valorAberto);

        // Ciphertext kept as Base64 text, the same form executarCriptoRSA returns, so output from
        // that method can be pasted here; with RSA it only decrypts back to the plain value under
        // the key matching the one used to encrypt it.
        String valorCriptoRSA = "RZ8lmvylCIMQsSDekBHQ1EN/flSJEdi4p7iol5vslTgSv/HEZHTzRB5mYqigbHXtX7KwVetaw1NcEvbGafJ03MOYzlmeN/Azvm5M1McAn/9NQBdh9L3DUZAIxMZ8Tp4t6Y5pGUYdNyIAkcPguVqxoFiA1e5c4/M12AzmoKNeUGP7IE4t9QcMonXQYxOWB/s6rbvzKSSIE0sB9hld7LfWDb85b0LHAuPI1fUaJNNPPjOPx5DEYXXXm09X8ZVeCDdD19ExgU/p7WqM7OuaGbD8kr2Raqs75n5g1yINd5OVZIafkZb28t+Fmby1EJF5XJhy0s1Gymv2tdk5MRaW8eeb3Q==";

        System.out.println("Valor criptografado RSA - > " + valorCriptoRSA);

        String valorDesriptoRSA = executarDescriptoRSA(valorCriptoRSA);
        System.out.println("Valor descriptografado RSA - > " + valorDesriptoRSA);
        // String.equals is exact and case-sensitive, so any difference prints false instead of
        // raising an error.
        System.out.println("Senha aberta == Senha descriptografada - > "
                + valorAberto.equals(valorDesriptoRSA));
    }

    /**
     * Executa o encrypt do valor aberto RSA.
     *
     * @param valorAberto
     *            o valor aberto
     * @return a string
     * @throws CriptografadorException
     *             the criptografador exception
     * @throws UnsupportedEncodingException
     *             the unsupported encoding exception
     */
    public static String executarCriptoRSA(String valorAberto) throws CriptografadorException,
            UnsupportedEncodingException {
        // A new bean is built per call, so repeated calls share no input state beyond whatever the
        // factory keeps.
        Criptografador criptografador = CriptografadorFactory.getInstance().getCriptografador(
                CriptografadorTipo.RSA);
        CriptografadorBeanIn beanCrip = new CriptografadorBeanIn();
        beanCrip.setSenhaAberta(valorAberto);

        CriptografadorBeanOut criptografarOut = criptografador.criptografar(beanCrip);
        // The Base64 text form is returned instead of the raw bytes so the result can be printed
        // and later fed to executarDescriptoRSA, which sets that same field.
        return criptografarOut.getSenhaCriptografadaStringBytesBase64();
    }

    /**
     * Executar descripto rsa.
     *
     * @param valorCriptografado
     *            o valor do criptografado
     * @return o valor da decripto do criptografado
     * @throws CriptografadorException
     *             the criptografador exception
     */
    public static String executarDescriptoRSA(String valorCriptografado)
            throws CriptografadorException {
        Criptografador criptografador = CriptografadorFactory.getInstance().getCriptografador(
                CriptografadorTipo.RSA);
        CriptografadorBeanIn beanDesc = new CriptografadorBeanIn();
        // Only the Base64 field is filled; the raw byte field of the bean stays null.
        beanDesc.setSenhaCriptografadaStringBytesBase64(valorCriptografado);

        CriptografadorBeanOut beanDescript = criptografador.descriptografar(beanDesc);
        // The String copy constructor throws NullPointerException if getSenhaAberta returns null.
        String senhaDescriptografada = new String(beanDescript.getSenhaAberta());

        return senhaDescriptografada;
    }

    /**
     * Executar sha512.
     *
     * @param senhaAberta
     *            the senha aberta
     * @return the string
     * @throws CriptografadorException
     *             the criptografador exception
     */
    public static String executarSHA512(String senhaAberta) throws CriptografadorException {
        Criptografador criptografador = CriptografadorFactory.getInstance().getCriptografador(
                CriptografadorTipo.SHA512);
        CriptografadorBeanIn beanCrip = new CriptografadorBeanIn();
        beanCrip.setSenhaAberta(senhaAberta);

        CriptografadorBeanOut criptografarOut = criptografador.criptografar(beanCrip);
        // Same rule here: a null senhaHash makes this copy throw NullPointerException before
        // anything is returned.
        String senhaHashString = new String(criptografarOut.getSenhaHash());
        return senhaHashString;
    }

    /**
     * Executar md5.
     *
     * @param senhaAberta
     *            the senha aberta
     * @return the string
     * @throws CriptografadorException
     *             the criptografador exception
     */
    public static String executarMD5(String senhaAberta) throws CriptografadorException {
        Criptografador criptografador = CriptografadorFactory.getInstance().getCriptografador(
                CriptografadorTipo.MD5);
        CriptografadorBeanIn beanCrip = new CriptografadorBeanIn();
        beanCrip.setSenhaAberta(senhaAberta);

        CriptografadorBeanOut criptografarOut = criptografador.criptografar(beanCrip);
        String senhaHashString = new String(criptografarOut.getSenhaHash());
        return senhaHashString;
    }
}
