#!/usr/bin/env bash
# Starts the governance service (Dubbo on port 20880, telnet commands ls/invoke enabled) with what it needs.
set -euo pipefail
cd "$(dirname "$0")/.."
bin/services.sh
bin/governance-servers.sh
[ -f 001_data/target/data-governance-service-1.0.0.jar ] || mvn -B -q install -DskipTests
# With the JDBC driver of the source-database stand-in (SourceDbServer) and its H2 on the class path (Spring Boot's
# PropertiesLauncher, loader.path); the stand-ins' logback.xml comes along, so the root level is set back to INFO.
h2=$(tr ':' '\n' < stubs/servers/target/classpath.txt | grep '/h2-')
exec java --add-opens java.base/java.lang=ALL-UNNAMED -Dloader.path=stubs/servers/target/classes,"$h2" -Dlogging.level.root=INFO \
    -cp 001_data/target/data-governance-service-1.0.0.jar org.springframework.boot.loader.PropertiesLauncher "$@"
