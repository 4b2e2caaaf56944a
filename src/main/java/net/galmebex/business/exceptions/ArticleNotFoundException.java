/*
 * Checked exception StockService throws when the DAO reports no such article.
 */
package net.galmebex.business.exceptions;

public class ArticleNotFoundException extends BusinessException {
	private static final long serialVersionUID = 5227040119690568445L;
}
