/*
 * Declares no members, only extending ItemView.
 */
package chat;

import adapter.ItemView;

public interface ChatRowListener extends ItemView {	
}
