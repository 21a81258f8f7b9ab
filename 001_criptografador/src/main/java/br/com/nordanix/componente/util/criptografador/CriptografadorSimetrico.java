/*
 * Abstract base with no members of its own, extended by CriptografadorRSA.
 */
package br.com.nordanix.componente.util.criptografador;

public abstract class CriptografadorSimetrico extends Criptografador {

}
