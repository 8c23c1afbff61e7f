package Sc;

/**
 * What a channel command tells the view to do.
 */
public enum ChannelCommandType {
}
