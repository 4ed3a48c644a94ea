#!/usr/bin/env bash
# Starts the search engine (port 8007, context path /searchengine) with what it needs: MariaDB, Redis and the
# servers of stubs/servers (bin/search-servers.sh).
set -euo pipefail
cd "$(dirname "$0")/.."
bin/services.sh
[ -f 006_data/target/search-engine-1.0.0.jar ] || mvn -B -q install -DskipTests
bin/search-servers.sh
exec java --add-opens java.base/java.lang=ALL-UNNAMED -jar 006_data/target/search-engine-1.0.0.jar "$@"
