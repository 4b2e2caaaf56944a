/*
 * Validates and applies stock withdrawals through an IStockDAO that must be set with setStockDao
 * before either business method runs, or calls on the null field fail. A withdrawal rejects
 * negative quantities, then unknown articles, and logs the stored quantity. It then asks the DAO
 * to subtract and logs the quantity again. It throws NotEnoughArticleInStockException when the
 * stored quantity has dropped below zero.
 */
package net.galmebex.business;

import net.galmebex.business.exceptions.ArticleNotFoundException;
import net.galmebex.business.exceptions.NotEnoughArticleInStockException;
import net.galmebex.business.exceptions.QtyNegativeException;
import net.galmebex.interfaces.business.IStockService;
import net.galmebex.interfaces.dao.IStockDAO;

import org.apache.log4j.Logger;

/**
 * Classe lancant les methodes business sur le stock.
 */
@SuppressWarnings("unchecked")
public class StockService implements IStockService {
	
	IStockDAO mStockDao = null;
	
	public void sortArticleDuStock(String pArticleId, int pQty) throws ArticleNotFoundException, QtyNegativeException, NotEnoughArticleInStockException {
		// Zero passes this check and leads to an update that subtracts nothing.
		if (pQty < 0) {
			throw new QtyNegativeException();
		}
		if (!mStockDao.articleExist(pArticleId)) {
			throw new ArticleNotFoundException();
		}
		// On lance la requete
		Logger.getLogger(getClass()).info(new StringBuffer("Nombre d'article [").append(pArticleId).append("] : ").append(mStockDao.getQtyEnStock(pArticleId)).toString());
		mStockDao.sortArticleDuStock(pArticleId, pQty);
		Logger.getLogger(getClass()).info(new StringBuffer("Nombre d'article [").append(pArticleId).append("] : ").append(mStockDao.getQtyEnStock(pArticleId)).toString());
		// Si la quantite en base est negative, on lance une exception.
		if (mStockDao.getQtyEnStock(pArticleId) < 0) {
			// A shortfall is only found after the subtraction, by reading the quantity back: for
			// example, stock 3 and pQty 5 give -2, so the exception is thrown.
			Logger.getLogger(getClass()).info("Pas suffisament d'articles en stock. Lance une exception.");
			throw new NotEnoughArticleInStockException();
		}
	}
	public int getQtyEnStock(String pArticleId) throws ArticleNotFoundException {
		if (!mStockDao.articleExist(pArticleId)) {
			throw new ArticleNotFoundException();
		}
		return mStockDao.getQtyEnStock(pArticleId);
	}
	/**
	 * @return the mStockDao
	 */
	public IStockDAO getStockDao() {
		return mStockDao;
	}
	/**
	 * @param stockDao the mStockDao to set
	 */
	public void setStockDao(IStockDAO stockDao) {
		mStockDao = stockDao;
	}	
	
}
