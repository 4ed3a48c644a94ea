#!/usr/bin/env bash
# Starts the governance service (Dubbo on port 20880, telnet commands ls/invoke enabled) with what it needs.
set -euo pipefail
cd "$(dirname "$0")/.."
bin/services.sh
bin/governance-servers.sh
[ -f 001_data/target/data-governance-service-1.0.0.jar ] || mvn -B -q install -DskipTests
exec java --add-opens java.base/java.lang=ALL-UNNAMED -jar 001_data/target/data-governance-service-1.0.0.jar "$@"
