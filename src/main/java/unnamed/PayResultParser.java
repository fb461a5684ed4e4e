/*
 * verify cuts the result section out of the answer, hashes its signed part together with the key,
 * and compares the hash with the sign embedded in the result.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * Reads a payment service's answer, "resultStatus={..};memo={..};result={..}". Its result, when
 * there is one, ends with sign="...": the MD5 of what precedes "&sign_type" and the key.
 */
public final class PayResultParser {
	private final String answer;

	public PayResultParser(String answer) {
		this.answer = answer;
	}

	/** 1 when the result's sign doesn't match, 0 when it does or there is no result to check. */
	public int verify(String key) throws Exception {
		int start = answer.indexOf("result={");
		// The result runs from just after the 8-character "result={" to the answer's last }. An
		// answer with result={ but no later } makes substring throw.
		String result = start < 0 ? "" : answer.substring(start + 8, answer.lastIndexOf('}'));
		if (result.equals("")) {
			return 0;
		}
		int signAt = result.indexOf("&sign_type=");
		int sign = result.indexOf("sign=\"");
		if (signAt < 0 || sign < 0) {
			return 1;
		}
		byte[] digest = MessageDigest.getInstance("MD5").digest((result.substring(0, signAt) + key).getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			// Each byte becomes two lowercase hex digits, 32 in all, so an uppercase sign never
			// matches.
			hex.append(String.format("%02x", b & 0xff));
		}
		// For a result of a=1&sign_type="MD5"&sign="h", the MD5 of "a=1" plus the key is compared
		// with h.
		return result.substring(sign + 6, result.indexOf('"', sign + 6)).equals(hex.toString()) ? 0 : 1;
	}
}
