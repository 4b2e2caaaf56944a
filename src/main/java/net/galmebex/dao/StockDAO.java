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
		String sql = "SELECT * FROM articles a WHERE a.article_id=?";
		List rows = queryForList(sql, new Object[] { pArticleId });
		// Any number of matching rows above zero counts as existing.
		return (rows.size() > 0);
	}

	/**
	 * Methode retournant le nombre d'articles en base. 
	 * @return nombre d'articles en base pour l'article passe en parametre.
	 */
	public int getQtyEnStock(String pArticleId) {
		String sql = "SELECT qty FROM articles a WHERE a.article_id=?";
		// queryForInt expects exactly one row, so StockService checks articleExist first.
		return queryForInt(sql, new Object[] { pArticleId });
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
