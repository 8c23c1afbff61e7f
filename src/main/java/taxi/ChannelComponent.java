package taxi;

import framework.ScreenContract;

public interface ChannelComponent extends ScreenContract {
}
