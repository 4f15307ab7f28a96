package fr.pcsoft.wdjava.ui.menu;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * Runtime stand-in: a context menu, shown as an Android popup menu on the control's view (a long press, or
 * OuvreMenuContextuel); its options' events run for the row the menu was opened on.
 */
public class WDMenuContextuel extends WDMenu
{
	public void ouvrir(View ancre, WDChamp champ, int ligne)
	{
		PopupMenu p = new PopupMenu(ancre.getContext(), ancre);
		for (int i = 0; i < getOptions().size(); i++)
		{
			WDOptionMenu o = getOptions().get(i);
			if (o.isVisible()) p.getMenu().add(Menu.NONE, i, i, o.getLibelle()).setEnabled(o.isActive());
		}
		p.setOnMenuItemClickListener(item -> { getOptions().get(item.getItemId()).selectionner(); return true; });
		p.show();
	}
}
