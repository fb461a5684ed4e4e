package unnamed;

import java.io.Serializable;

/**
 * The item an action was started from, handed on to the screen it opens.
 */
public class InnerItem implements Serializable {
}
