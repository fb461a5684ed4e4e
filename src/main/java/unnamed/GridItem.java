/*
 * Holds one grid cell's data; title and image start empty, and actionItem is null until something
 * fills it.
 */
package unnamed;

import java.io.Serializable;

/**
 * A cell of a grid list: its image, title and the action it opens.
 */
public class GridItem implements Serializable {
	public String title = "";
	public String image = "";
	public ActionItem actionItem;
}
