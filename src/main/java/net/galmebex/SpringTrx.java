/*
 * Builds a Spring context, seeds a test table of article quantities through the "prodDataSource"
 * bean, then runs three stock withdrawals on articleId001 through the "stockService" bean and
 * reads the final quantity. Setup must come first because the service reads the rows it inserts.
 * Each scenario has its own try block, so a business failure in one is logged and the next still
 * runs.
 */
package net.galmebex;

import java.sql.Connection;
import java.sql.Statement;

import javax.sql.DataSource;

import net.galmebex.business.exceptions.ArticleNotFoundException;
import net.galmebex.business.exceptions.BusinessException;
import net.galmebex.interfaces.business.IStockService;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SpringTrx {

    public static void main(String[] args) {
        // Both beans fetched below, "prodDataSource" and "stockService", must be defined in
        // applicationContext.xml on the classpath. If either is missing, getBean throws and main
        // stops before any stock call.
        ApplicationContext springContext = new ClassPathXmlApplicationContext("applicationContext.xml");
        Logger.getLogger(SpringTrx.class).info("-----------------------------");

        // Création de la Base de données de test.
        try {
            Logger.getLogger(SpringTrx.class).info("Création de la base de donnée de test");

            DataSource dataSource = (DataSource) springContext.getBean("prodDataSource");
            // The try-with-resources closes the statement and then the connection, even when one
            // of the SQL statements fails.
            try (Connection connection = dataSource.getConnection();
                    Statement createStatement = connection.createStatement()) {

                // If the articles table already exists, this CREATE throws and the three INSERTs
                // are skipped, so the existing rows stay as they are. The outer catch logs only
                // the exception message, and execution continues.
                createStatement.execute("CREATE TABLE articles("
                        + "  article_id VARCHAR(24) NOT NULL, "
                        + "qty INT NOT NULL, "
                        + " CONSTRAINT articles_pk PRIMARY KEY (article_id))");

                // Seed quantities are 12 for articleId001, 0 for articleId002 and 3 for
                // articleId003. Only articleId001 is used by the scenarios below.
                createStatement.execute("INSERT INTO articles (article_id, qty) VALUES( 'articleId001', 12 )");
                createStatement.execute("INSERT INTO articles (article_id, qty) VALUES( 'articleId002', 0 )");
                createStatement.execute("INSERT INTO articles (article_id, qty) VALUES( 'articleId003', 3 )");
            }

        } catch (Exception exception) {
            Logger.getLogger(SpringTrx.class).error("Erreur pendant la création de la base de données: " + exception.getMessage());
        }

        Logger.getLogger(SpringTrx.class).info("-------------------------");
        Logger.getLogger(SpringTrx.class).info("Demande une instance du service de gestion des stocks à Spring.");
        // The service is fetched whether or not the table setup succeeded. If seeding failed,
        // later calls work on whatever data is already in the database.
        IStockService stockService = (IStockService) springContext.getBean("stockService");
        Logger.getLogger(SpringTrx.class).info("-------------------------");

        // Sortie de 2 articles du stock.
        try {
            Logger.getLogger(SpringTrx.class).info("-------------------------");
            Logger.getLogger(SpringTrx.class).info("Début de transaction");
            Logger.getLogger(SpringTrx.class).info("Qty d'article en stock de type articleId001: " + stockService.getQtyEnStock("articleId001"));
            Logger.getLogger(SpringTrx.class).info("Sort 2 articles du stock");
            Logger.getLogger(SpringTrx.class).info("-------------------------");
            Logger.getLogger(SpringTrx.class).info("-------------------------");
            // Starting from the seeded 12, a successful withdrawal of 2 would leave 10.
            stockService.sortArticleDuStock("articleId001", 2);
            Logger.getLogger(SpringTrx.class).info("Fin de transaction");
            Logger.getLogger(SpringTrx.class).info("-------------------------");

        } catch (BusinessException businessException) {
            // Only the exception's class is logged, with no message or stack trace.
            Logger.getLogger(SpringTrx.class).error(businessException.getClass());
        }

        // Sortie d'une quantité négative.
        try {
            Logger.getLogger(SpringTrx.class).info("-------------------------");
            Logger.getLogger(SpringTrx.class).info("Début de transaction");
            Logger.getLogger(SpringTrx.class).info("Qty d'article en stock de type articleId001: " + stockService.getQtyEnStock("articleId001"));
            Logger.getLogger(SpringTrx.class).info("Sort -1 articles du stock");
            // A negative quantity is passed on unchanged. What happens depends entirely on the
            // checks inside the service.
            stockService.sortArticleDuStock("articleId001", -1);
            Logger.getLogger(SpringTrx.class).info("Fin de transaction");
            Logger.getLogger(SpringTrx.class).info("-------------------------");
        } catch (BusinessException businessException) {
            Logger.getLogger(SpringTrx.class).error(businessException.getClass());
        }

        // Sortie de 11 articles du stock.
        try {
            Logger.getLogger(SpringTrx.class).info("-------------------------");
            Logger.getLogger(SpringTrx.class).info("Début de transaction");
            Logger.getLogger(SpringTrx.class).info("Qty d'article en stock de type articleId001: " + stockService.getQtyEnStock("articleId001"));
            Logger.getLogger(SpringTrx.class).info("Sort 11 articles du stock");
            // If the first withdrawal left 10, asking for 11 exceeds the stock by one.
            stockService.sortArticleDuStock("articleId001", 11);
            Logger.getLogger(SpringTrx.class).info("Fin de transaction");
            Logger.getLogger(SpringTrx.class).info("-------------------------");

        } catch (BusinessException businessException) {
            Logger.getLogger(SpringTrx.class).error(businessException.getClass());
        }

        // Lecture finale de la quantité en stock.
        try {
            Logger.getLogger(SpringTrx.class).info("-------------------------");
            // Only ArticleNotFoundException is caught here, unlike the earlier blocks, which catch
            // BusinessException.
            Logger.getLogger(SpringTrx.class).info("Qty d'article en stock de type articleId001: " + stockService.getQtyEnStock("articleId001"));
        } catch (ArticleNotFoundException articleNotFoundException) {
            Logger.getLogger(SpringTrx.class).error(articleNotFoundException.getClass());
        }
    }
}
