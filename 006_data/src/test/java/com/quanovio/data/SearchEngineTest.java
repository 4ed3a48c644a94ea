package com.quanovio.data;

import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The one Spring context every search-engine test shares: the whole web application, against the MariaDB database
 * search_engine, Redis and the servers bin/search-servers.sh starts.
 */
@SpringBootTest(classes = SearchEngineApplication.class)
@AutoConfigureMockMvc
public abstract class SearchEngineTest {
}
