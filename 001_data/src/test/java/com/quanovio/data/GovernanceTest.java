package com.quanovio.data;

import org.springframework.boot.test.context.SpringBootTest;

/**
 * The one Spring context every governance test shares: the whole service, against the MariaDB database
 * data_governance, with Dubbo on a free port so a running service does not clash.
 */
@SpringBootTest(classes = DataGovernanceApplication.class, properties = "dubbo.protocol.port=-1")
public abstract class GovernanceTest {
}
