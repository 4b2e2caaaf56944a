package net.galmebex.dao;

import java.util.List;

import net.galmebex.interfaces.dao.IStockDAO;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Classe executant des requetes en base.
 */
@SuppressWarnings("unchecked")
public class StockDAO extends JdbcTemplate implements IStockDAO {

	/**
	 * Methode retournant si l'article en parametre existe en base.
	 * @param pArticleId identifiant de l'article.
	 * @return true si l'article existe en base.
	 */
	public boolean articleExist(String pArticleId) {
		String sql = new StringBuffer("SELECT * FROM articles a WHERE a.article_id=?").toString();
		List l = queryForList(sql, new Object[] { pArticleId });
		// Any number of matching rows above zero counts as existing.
		return (l.size() > 0);
	}

	/**
	 * Methode retournant le nombre d'articles en base. 
	 * @return nombre d'articles en base pour l'article passe en parametre.
	 */
	public int getQtyEnStock(String pArticleId) {
		int count = -1;
		String sql = new StringBuffer("SELECT qty FROM articles a WHERE a.article_id=?").toString();
		// queryForInt expects exactly one row, so StockService checks articleExist first.
		count = queryForInt(sql, new Object[] { pArticleId });
		return count;
	}

	
	/**
	 * Methode permettant de sortir des articles du stock. 
	 */
	public void sortArticleDuStock(String pArticleId, int pQty) {
		// pQty goes into the SQL text as an int while the id is bound; the database does the
		// subtraction with no floor at zero.
		String sql = new StringBuffer("UPDATE articles SET qty = (qty - ").append(pQty).append(") WHERE ").append(" article_id = ?").toString(); 
		update(sql, new Object[] { pArticleId });
	}
}
