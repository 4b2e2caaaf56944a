/*
 * Checked exception StockService throws when asked to withdraw below zero.
 */
package net.galmebex.business.exceptions;

public class QtyNegativeException extends BusinessException {
	private static final long serialVersionUID = -5903758027134892451L;
}
