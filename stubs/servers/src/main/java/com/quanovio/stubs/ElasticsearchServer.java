package com.quanovio.stubs;

import static org.codelibs.elasticsearch.runner.ElasticsearchClusterRunner.newConfigs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.codelibs.elasticsearch.runner.ElasticsearchClusterRunner;

/**
 * Launcher of the real Elasticsearch 7.10.2 server, one node in this JVM, HTTP on 127.0.0.1:9201.
 * Argument: the data folder (default target/elasticsearch).
 */
public final class ElasticsearchServer {

    private ElasticsearchServer() {
    }

    public static void main(String[] args) throws Exception {
        Path home = Paths.get(args.length > 0 ? args[0] : "target/elasticsearch").toAbsolutePath();
        Files.createDirectories(home);
        ElasticsearchClusterRunner runner = new ElasticsearchClusterRunner();
        runner.onBuild((number, settings) -> {
            settings.put("network.host", "127.0.0.1");
        }).build(newConfigs().numOfNode(1).basePath(home.toString()).clusterName("search-engine")
                .disableESLogger());
        runner.ensureYellow();
        System.out.println("Elasticsearch is up on http://127.0.0.1:9201");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                runner.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
        Thread.currentThread().join();
    }
}
