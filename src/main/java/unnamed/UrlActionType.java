/*
 * Kinds of link target; OTHER is the default that a UrlAction starts with.
 */
package unnamed;

/**
 * What a link in a page asks for.
 */
public enum UrlActionType {
	WEB, ACTION, ACTIONGROUP, MODULE, OTHER
}
