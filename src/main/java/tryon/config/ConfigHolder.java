package tryon.config;

/**
 * Pairs a label with a client configuration.
 */
public final class ConfigHolder {

    /**
     * Final and set once; the constructor accepts null for either field without checking.
     */
    public final String label;

    public final ClientConfiguration config;

    public ConfigHolder(String label, ClientConfiguration clientConfiguration) {
        this.label = label;
        this.config = clientConfiguration;
    }
    
}
