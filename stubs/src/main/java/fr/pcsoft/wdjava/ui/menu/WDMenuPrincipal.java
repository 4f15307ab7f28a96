package fr.pcsoft.wdjava.ui.menu;

/**
 * Runtime stand-in: a window's main menu, shown as its activity's options menu (in the action bar for the
 * options that ask for it).
 */
public class WDMenuPrincipal extends WDMenu
{
}
