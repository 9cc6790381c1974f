package com.jalmerix.rummy2021.resources;

public final class R {

    private R() {
    }

    public static final class xml {

        private xml() {
        }

        public static final int network_security_config = 2131689473;
    }
}
