/*
 * Checked exception StockService throws when a withdrawal leaves stored quantity negative.
 */
package net.galmebex.business.exceptions;

public class NotEnoughArticleInStockException extends BusinessException {
	private static final long serialVersionUID = 4342663418592225053L;
}
