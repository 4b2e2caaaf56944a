/*
 * Checks the stock service bean taken from the Spring context against a real articles table. The
 * context is built once for the class, and before each test the table is dropped, recreated and
 * seeded with a single article holding 5 units, so every test starts from the same state. The
 * tests cover reading, withdrawing, unknown ids, negative and zero quantities, and a withdrawal
 * larger than the stock.
 */
package net.galmebex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.sql.DataSource;

import net.galmebex.business.exceptions.ArticleNotFoundException;
import net.galmebex.business.exceptions.NotEnoughArticleInStockException;
import net.galmebex.business.exceptions.QtyNegativeException;
import net.galmebex.interfaces.business.IStockService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Service de stock tel que Spring le donne, avec ses transactions, sur une table remise a neuf a chaque test.
 */
public class StockServiceTest {

	/**
	 * Shared by all tests, so every test uses the same data source and service bean.
	 */
	private static ApplicationContext springContext;

	private IStockService stockService;

	@BeforeClass
	public static void loadContext() {
		springContext = new ClassPathXmlApplicationContext("applicationContext.xml");
	}

	@Before
	public void resetArticles() {
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) springContext.getBean("prodDataSource"));
		// Dropping first discards whatever an earlier test left, so each test sees only the seeded
		// row.
		jdbc.execute("DROP TABLE articles IF EXISTS");
		jdbc.execute("CREATE TABLE articles(article_id VARCHAR(24) NOT NULL, qty INT NOT NULL, CONSTRAINT articles_pk PRIMARY KEY (article_id))");
		// These 5 units are the baseline that every assertion below is measured from.
		jdbc.update("INSERT INTO articles (article_id, qty) VALUES(?, ?)", "articleA", 5);
		stockService = (IStockService) springContext.getBean("stockService");
	}

	@Test
	public void getQtyEnStockReadsTheStoredQuantity() throws Exception {
		assertEquals(5, stockService.getQtyEnStock("articleA"));
	}

	@Test
	public void sortArticleDuStockLowersTheStoredQuantity() throws Exception {
		stockService.sortArticleDuStock("articleA", 2);
		// 5 in stock minus 2 withdrawn leaves 3.
		assertEquals(3, stockService.getQtyEnStock("articleA"));
	}

	@Test
	public void unknownArticleIsRefused() throws Exception {
		try {
			stockService.getQtyEnStock("inconnu");
			fail("ArticleNotFoundException attendue");
		} catch (ArticleNotFoundException expected) {
		}
		try {
			stockService.sortArticleDuStock("inconnu", 1);
			fail("ArticleNotFoundException attendue");
		} catch (ArticleNotFoundException expected) {
		}
	}

	@Test
	public void negativeQuantityIsRefusedAndZeroChangesNothing() throws Exception {
		try {
			stockService.sortArticleDuStock("articleA", -1);
			fail("QtyNegativeException attendue");
		} catch (QtyNegativeException expected) {
		}
		// A refused negative withdrawal must leave the seeded 5 untouched.
		assertEquals(5, stockService.getQtyEnStock("articleA"));
		stockService.sortArticleDuStock("articleA", 0);
		assertEquals(5, stockService.getQtyEnStock("articleA"));
	}

	@Test
	public void withdrawalBeyondTheStockIsRefusedAndRolledBack() throws Exception {
		try {
			// 6 is one more than the 5 in stock, so the withdrawal must be refused.
			stockService.sortArticleDuStock("articleA", 6);
			fail("NotEnoughArticleInStockException attendue");
		} catch (NotEnoughArticleInStockException expected) {
		}
		// The quantity is still 5, so no change from the failed call was kept.
		assertEquals(5, stockService.getQtyEnStock("articleA"));
	}
}
