package net.galmebex.interfaces.business;

import net.galmebex.business.exceptions.ArticleNotFoundException;
import net.galmebex.business.exceptions.NotEnoughArticleInStockException;
import net.galmebex.business.exceptions.QtyNegativeException;

/**
 * In StockService the checks run in this order: negative quantity, unknown article, then stock
 * below zero after the withdrawal. A zero quantity passes all three and changes nothing.
 */
public interface IStockService {
	/**
	 * Methode permettant de retirer une quantite de pQty d'article concernant l'article pArticleId dans le stock.
	 * @param pArticleId identifiant de l'article.
	 * @param pQty Quantite a retirer
	 * @throws ArticleNotFoundException Exception leve si l'article n'existe pas en base.
	 * @throws QtyNegativeException Si la quantite passee en parametre est negative.
	 * @throws NotEnoughArticleInStockException Si il n'y a pas suffisament d'articles en stock.
	 */
	public void sortArticleDuStock(String pArticleId, int pQty) throws ArticleNotFoundException, QtyNegativeException, NotEnoughArticleInStockException;
	/**
	 * Methode permettant d'obtenir la quantite d'un article dans le stock.
	 * @param pArticleId identifiant de l'article.
	 * @throws ArticleNotFoundException Exception leve si l'article n'existe pas en base.
	 * @return quantite de l'article en stock.
	 */
	public int getQtyEnStock(String pArticleId) throws ArticleNotFoundException;
}
