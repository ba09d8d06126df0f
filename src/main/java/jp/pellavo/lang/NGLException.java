/*
 * Unchecked exception that takes only a message, so callers need not declare or catch it.
 */
package jp.pellavo.lang;

/** NGLのシステム例外クラスです。
 * <p>
 * NGL Layer上での例外を統一的に扱うことを目的としています。
 *
 */
public class NGLException extends RuntimeException {

	public static final long serialVersionUID = -1027717894013967235L;

	public NGLException(String message) { super(message); }

}
