package net.galmebex.business.exceptions;

/**
 * Classe mere des exceptions "business".
 */
public abstract class BusinessException extends Exception {
}
