package backend;

/**
 * Part of the backend stand-in: tickets, power, the fishing game, DA transfers, balance, withdrawals and payout accounts.
 */
class Wallet {

    private final Backend backend;

    Wallet(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
