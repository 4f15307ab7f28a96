package fr.pcsoft.wdjava.ws.text;

/**
 * Has one abstract method, so a lambda or method reference can implement it.
 */
public interface TextProvider {

  /**
   * Retourne le contenu textuel
   *
   * @return le texte
   */
  String getText();
}
