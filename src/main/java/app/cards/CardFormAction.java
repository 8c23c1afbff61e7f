package app.cards;

/**
 * The actions that SwitchBiFunction 11 makes requests of: the enums of the chat screen's actions
 * (interaction.ChatAction).
 */
public interface CardFormAction {
}
