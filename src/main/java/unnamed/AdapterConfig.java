package unnamed;

import java.io.Serializable;

/**
 * How a list screen's adapter is set up; handed from the screen to its adapter.
 */
public class AdapterConfig implements Serializable {
}
