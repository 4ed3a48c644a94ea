#!/usr/bin/env bash
# Builds both programs and runs every test, from a clean checkout: starts MariaDB, Redis and the search engine's
# servers first.
set -euo pipefail
cd "$(dirname "$0")/.."
bin/services.sh
mvn -B -q install -DskipTests -pl stubs/framework,stubs/servers
bin/search-servers.sh
mvn -B install
