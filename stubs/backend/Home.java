package backend;

/**
 * Part of the backend stand-in: the home page, the mine page and the account pages (issue: home, mine and account pages).
 */
class Home {

    private final Backend backend;

    Home(Backend backend) {
        this.backend = backend;
    }

    void register() {
    }
}
