package net.galmebex.interfaces.dao;

/*
 *  Interface decrivant le contrat des DAO.
 */
public interface IStockDAO {
	/**
	 * @param pArticleId identifiant de l'article
	 * @param pQty Quantite d'article a sortir du stock
	 */
	public void sortArticleDuStock(String pArticleId, int pQty);
	/**
	 * Methode retournant la quantite que l'on a en stock pour un article
	 * @param pArticleId identifiant de l'article.
	 * @return quantite de l'article en stock.
	 */
	public int getQtyEnStock(String pArticleId);
	
	/**
	 * Methode permettant de savoir si l'article en parametre existe en base.
	 * @param pArticleId identifiant de l'article.
	 * @return true si l'article existe en base.
	 */
	public boolean articleExist(String pArticleId);
}
