package contact;

/** How the driver may reach an order's customer: the phone, and whether it takes calls, texts or in-app chat. */
public final class ContactOptions {
    public String phone;
    public boolean callable;
    public boolean textable;
    public boolean inAppChat;
}
