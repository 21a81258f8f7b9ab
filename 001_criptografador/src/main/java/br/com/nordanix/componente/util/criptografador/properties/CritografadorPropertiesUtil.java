package br.com.nordanix.componente.util.criptografador.properties;

import br.com.nordanix.componente.util.properties.PropertiesUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

/**
 * Esta classe representa a configuração do CriptografadrProperties para
 * carregamento de dados do properties a partir de uma localização. Procura o
 * arquivo <i>configuracao_criptografador.properties</i> em um diretório
 * especificado através da variável de ambiente <b>KHUB_CRIPTOGRAFADOR_HOME</b>.
 * Esta classe extende {@link PropertiesUtil}.
 *
 * @see Properties
 */
public class CritografadorPropertiesUtil extends PropertiesUtil {

    /** Constante CRIPTOGRAFADOR_CONFIG_FILE_NAME. */
    private static final String CRIPTOGRAFADOR_CONFIG_FILE_NAME = "/configuracao_criptografador.properties";

    /** Constante CRIPTOGRAFADOR_HOME_ENV_NAME. */
    private static final String CRIPTOGRAFADOR_HOME_ENV_NAME = "KHUB_CRIPTOGRAFADOR_HOME";

    /** Constante instance. */
    private static PropertiesUtil instance;

    /** Constante config. */
    private static File config;

    static {
        URL configFileURL = null;
        String configHome = System.getenv(CRIPTOGRAFADOR_HOME_ENV_NAME);
        if (configHome == null) {
            // The leading slash makes getResource search the classpath root, not this package. If
            // the file is absent it returns null, and class loading fails on the next line.
            configFileURL = CritografadorPropertiesUtil.class.getResource(CRIPTOGRAFADOR_CONFIG_FILE_NAME);
            // a URL do classpath vem codificada (%20 no lugar de espaco): o URI a decodifica
            config = new File(URI.create(configFileURL.toString()).getSchemeSpecificPart());
        } else {
            String filename = configHome.endsWith(File.separator) ? configHome
                    + CRIPTOGRAFADOR_CONFIG_FILE_NAME : configHome + File.separator
                    + CRIPTOGRAFADOR_CONFIG_FILE_NAME;
            try {
                // A value with a protocol, such as file:/opt/cfg, parses as a URL, and only its
                // path part is kept.
                configFileURL = new URL(filename);
                config = new File(configFileURL.getFile());
            } catch (MalformedURLException e) {
                // sem protocolo, a variavel traz o caminho comum da pasta
                config = new File(filename);
            }
        }
        // This must stay after the branch. The constructor hands the static config to the
        // superclass, which would get null if this ran earlier.
        instance = new CritografadorPropertiesUtil();
    }

    /**
     * Instantiates a new critografador properties util.
     */
    CritografadorPropertiesUtil() {
        super(config);
    }

    /**
     * Obtem a instancia.
     *
     * @return {@link PropertiesUtil}
     */
    public static PropertiesUtil getInstance() {
        return instance;
    }
}
