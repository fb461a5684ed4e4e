/*
 * Holds what a link resolves to. The defaults are type OTHER, empty strings and both flags false,
 * so fields that are never set are not null.
 */
package unnamed;

/**
 * A link turned into what the app should do with it.
 */
public class UrlAction {
	public UrlActionType type = UrlActionType.OTHER;
	public String value = "";
	public boolean loadInWebView;
	/** A link that loads content again, with its page url and navigation id. */
	public boolean reload;
	public String url = "";
	public String navId = "";
}
