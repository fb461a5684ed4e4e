/*
 * Holds the price text unchanged; toDisplayString returns it as it is, with no formatting or
 * parsing.
 */
package unnamed;

import java.io.Serializable;

/**
 * The price of a list row, as the server writes it.
 */
public class Price implements Serializable {
	private String text;

	public Price(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public String toDisplayString() {
		return getText();
	}
}
