package net.galmebex;

import static org.junit.Assert.assertEquals;

import javax.sql.DataSource;

import net.galmebex.interfaces.business.IStockService;

import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Lance le programme sur une base vide puis lit le stock qu'il laisse.
 */
public class SpringTrxTest {

	@Test
	public void mainSeedsTheTableAndKeepsOnlyTheValidWithdrawal() throws Exception {
		ApplicationContext springContext = new ClassPathXmlApplicationContext("applicationContext.xml");
		// SpringTrx ne remplit la table que s'il la cree.
		new JdbcTemplate((DataSource) springContext.getBean("prodDataSource")).execute("DROP TABLE articles IF EXISTS");

		SpringTrx.main(new String[0]);

		IStockService stockService = (IStockService) springContext.getBean("stockService");
		assertEquals(10, stockService.getQtyEnStock("articleId001"));
		assertEquals(0, stockService.getQtyEnStock("articleId002"));
		assertEquals(3, stockService.getQtyEnStock("articleId003"));
	}
}
